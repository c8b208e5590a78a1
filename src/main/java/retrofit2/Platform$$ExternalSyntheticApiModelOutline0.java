/*
 * Static helpers that forward class-keyed lookups to three cache types and build three
 * java.nio.file exceptions, plus two empty methods. No method keeps state, so they can be called
 * in any order.
 */
package retrofit2;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.serialization.internal.ClassValueCache$initClassValue$1;
import kotlinx.serialization.internal.ClassValueParametrizedCache$initClassValue$1;

public final class Platform$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns whatever the cache's get yields for cls; any computing or storing of the value is up
     * to the cache.
     */
    public static Object getFromClassValueCache(ClassValueCtorCache$cache$1 cache, Class cls) {
        return cache.get(cls);
    }

    public static Object getFromClassValueCache(ClassValueCache$initClassValue$1 cache, Class cls) {
        return cache.get(cls);
    }

    public static Object getFromClassValueCache(ClassValueParametrizedCache$initClassValue$1 cache, Class cls) {
        return cache.get(cls);
    }

    /**
     * Any of the three strings may be null; the exception's message combines those given.
     */
    public static FileSystemException newFileSystemException(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    /**
     * Uses the same argument order as the general file-system exception above.
     */
    public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }

    /**
     * Does nothing and returns at once.
     */
    public static void noOp() {
    }

    public static void noOpAlt() {
    }
}
