/*
 * Prepares an Android app for a plain JDK build. main sets the static paths from its five
 * arguments and then runs four steps in a fixed order. AARs are unpacked into class folders, and
 * the app sources are mirrored into target/src-in minus a list of exclusions. Library and app
 * resources are compiled and linked with aapt2 into one archive plus R sources, and a Robolectric
 * properties file is written. Each step has its own stamp or timestamp check, so a rerun with
 * unchanged inputs skips most work. External tools are reached only through run, which stops the
 * build on a non-zero exit.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom in generate-sources (JDK only):
 * 1. explodes the AARs' classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes);
 * 2. copies each AAR's res/ (made readable by Debian's API 29 aapt2), compiles it and the app's src/main/res
 *    with aapt2, links them into target/resources.ap_ and generates R for the app, the app's own R packages and
 *    every library package (comments stripped);
 * 3. copies src/main/java, less the files that build/out-of-build.txt lists, to target/src-in;
 * 4. writes Robolectric's test_config.properties.
 * Usage: java build/Prepare.java <target dir> <framework-res.apk> <app res dir> <AndroidManifest.xml> <out-of-build list or "none">
 */
public class Prepare {
    /**
     * target is the first argument as given, so a relative value resolves against the working
     * directory. base is that working directory, captured once when the class loads; it anchors
     * src/main/java and src/main/assets.
     */
    static Path target, base = Paths.get("").toAbsolutePath();
    static String frameworkRes;
    static Path appRes, manifest;
    static String outList;

    /**
     * Needs all five arguments in the order the class comment gives. With fewer,
     * ArrayIndexOutOfBoundsException is thrown before any work starts.
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        frameworkRes = args[1];
        appRes = Paths.get(args[2]);
        manifest = Paths.get(args[3]);
        outList = args[4];
        long t = System.currentTimeMillis();
        // Main AARs go to classes first, with nothing skipped. Their names then become the skip
        // set for the test pass, so test-classes only gets AARs that are in aars-all but not in
        // aars.
        explode(target.resolve("aars"), target.resolve("classes"), Set.of());
        Set<String> mainAars = list(target.resolve("aars"));
        explode(target.resolve("aars-all"), target.resolve("test-classes"), mainAars);
        copySources();
        resources();
        testConfig();
        System.out.println("Prepare done in " + (System.currentTimeMillis() - t) + " ms");
    }

    /**
     * Returns the sorted names of the *.aar files directly in dir, or an empty set when dir is
     * missing. The sorting keeps stamp strings and overwrite order the same between runs.
     */
    static Set<String> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return Set.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    // ---- 1. AAR classes ----
    static void explode(Path aars, Path out, Set<String> skip) throws IOException {
        // Copies into a new TreeSet because list can return the immutable Set.of(), and removeAll
        // on that throws UnsupportedOperationException.
        Set<String> names = new TreeSet<>(list(aars));
        names.removeAll(skip);
        // The stamp holds the newline-joined AAR names of the last finished run. For example,
        // a.aar and b.aar give "a.aar\nb.aar", and the same set on the next run returns early.
        // Only names are compared, so delete the stamp to force extraction again.
        Path stamp = out.resolve(".aars-exploded");
        String want = String.join("\n", names);
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return;
        Files.createDirectories(out);
        // AARs are handled in sorted order and REPLACE_EXISTING overwrites earlier files. A class
        // present in two AARs therefore ends up as the copy from the later name.
        for (String n : names) {
            try (ZipFile aar = new ZipFile(aars.resolve(n).toFile())) {
                for (ZipEntry e : Collections.list(aar.entries())) {
                    String en = e.getName();
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        unjar(aar.getInputStream(e), out);
                    }
                }
            }
        }
        // Written only after every AAR is unpacked, so a failure partway through makes the next
        // run redo the whole set.
        Files.writeString(stamp, want);
    }

    /**
     * Streams one jar straight from its AAR entry and writes the kept entries under out, using
     * each entry's path.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips module descriptors and the multi-release copies under META-INF/versions, so
            // one flat class tree results.
            if (e.isDirectory() || n.contains("module-info") || n.startsWith("META-INF/versions/")) continue;
            // All other META-INF entries are dropped. .kotlin_module files and META-INF/services
            // entries are kept because the Kotlin runtime and ServiceLoader look them up on the
            // classpath.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Files.copy reads only to the end of the current zip entry, so the loop can go on
            // with getNextEntry.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 3. sources ----
    static void copySources() throws IOException {
        // Mirrors src/main/java into src-in incrementally. Unchanged copies are left alone, and
        // excluded or vanished files are removed.
        Path src = base.resolve("src/main/java"), in = target.resolve("src-in");
        List<PathMatcher> out = new ArrayList<>();
        // With "none", no file is read and nothing is excluded. Each line keeps only its first
        // whitespace-separated token as a glob, so any text after it is ignored; blank lines and
        // lines starting with # are skipped.
        for (String line : outList.equals("none") ? List.<String>of() : Files.readAllLines(Paths.get(outList))) {
            String l = line.strip();
            if (l.isEmpty() || l.startsWith("#")) continue;
            String glob = l.split("\\s+")[0];
            // Globs are matched against paths relative to src/main/java, such as
            // com/example/Foo.java. Under PathMatcher rules "*" stays within one directory, so
            // nested files need "**".
            out.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                // An excluded file is neither copied nor kept, so a copy of it left by an earlier
                // run is deleted below.
                if (out.stream().anyMatch(m -> m.matches(rel))) continue;
                keep.add(rel);
                Path dst = in.resolve(rel.toString());
                // A copy counts as current when its modification time and size both match the
                // source. This works because COPY_ATTRIBUTES carries the source time over on every
                // copy.
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(f))
                        && Files.size(dst) == Files.size(f)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Deletes each file under src-in whose relative path was not kept in this run. Directories
        // emptied this way are left in place.
        if (Files.isDirectory(in)) {
            try (Stream<Path> s = Files.walk(in)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (!keep.contains(in.relativize(f))) Files.delete(f);
                }
            }
        }
        System.out.println("Sources in the build: " + keep.size());
    }

    // ---- 2. resources ----
    static void resources() throws Exception {
        // Only the AARs in target/aars are used here, not those only in aars-all. Each library
        // with files under res/ is compiled into lib-res/<name>.zip.
        Path libDir = target.resolve("lib-res");
        Files.createDirectories(libDir);
        List<String> zips = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (String n : list(target.resolve("aars"))) {
            // Strips the four-character ".aar" suffix, so "foo.aar" gives "foo". That name is used
            // for both the extraction folder and the compiled zip.
            String name = n.substring(0, n.length() - 4);
            try (ZipFile aar = new ZipFile(target.resolve("aars").resolve(n).toFile())) {
                ZipEntry m = aar.getEntry("AndroidManifest.xml");
                // This local manifest shadows the static field only inside the loop; the stamp and
                // link below use the field. An AAR without a manifest gives "", so no package is
                // found for it.
                String manifest = m == null ? "" : new String(aar.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8);
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                boolean hasRes = aar.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                boolean hasR = aar.getEntry("R.txt") != null;
                // A package gets R generated when the library has resource files or an R.txt, even
                // if it has no res/ to compile.
                if (pm.find() && (hasRes || hasR)) packages.add(pm.group(1));
                if (!hasRes) continue;
                // The zip joins the link list even when it is reused, so every AAR with resources
                // is linked on each run.
                Path zip = libDir.resolve(name + ".zip");
                zips.add(zip.toString());
                // An existing zip is reused without checking the AAR again; delete the zip to
                // force recompilation.
                if (Files.exists(zip)) continue;
                Path res = libDir.resolve(name).resolve("res");
                // Clears any earlier extraction so that files no longer in the AAR do not linger.
                deleteTree(res.getParent());
                for (ZipEntry e : Collections.list(aar.entries())) {
                    if (!e.getName().startsWith("res/") || e.isDirectory()) continue;
                    Path p = libDir.resolve(name).resolve(e.getName());
                    Files.createDirectories(p.getParent());
                    Files.copy(aar.getInputStream(e), p, StandardCopyOption.REPLACE_EXISTING);
                }
                // The copied files are rewritten in place before aapt2 compile reads them.
                fixLibraryRes(res);
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            }
        }
        // the app's own R packages: every package whose R the sources use
        Path src = base.resolve("src/main/java");
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // Finds the R packages the sources name. A match is either "import x.R" at the start of a
        // line or a fully qualified x.R after a character that is neither a word character nor a
        // dot, where x lies in the app's package tree. Only a match that began with "import" sets
        // imported.
        Pattern imp = Pattern.compile("(?:^import\\s+|[^\\w.])(com\\.welvovia\\.claire[\\w.]*)\\.R\\b", Pattern.MULTILINE);
        // Matches an unqualified R.<type>. reference. The lookbehind rejects qualified uses such
        // as android.R.string.
        Pattern use = Pattern.compile("(?<![\\w.])R\\.(string|id|layout|drawable|color|dimen|style|styleable|attr|navigation|anim|font|integer)\\.");
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))::iterator) {
                String text = Files.readString(f);
                Matcher im = imp.matcher(text);
                boolean imported = false;
                while (im.find()) {
                    packages.add(im.group(1));
                    imported |= im.group(0).startsWith("import");
                }
                Matcher p = pkg.matcher(text);
                // A file that uses bare R, imports no R and does not import android.R is using its
                // own package's R. For example, a file in package a.b that uses R.string.x adds
                // a.b.
                if (!imported && p.find() && use.matcher(text).find() && !text.contains("import android.R")) packages.add(p.group(1));
            }
        }
        // Removes the app's base package, so --extra-packages names only other packages.
        packages.remove("com.welvovia.claire");
        Path ap = target.resolve("resources.ap_"), rDir = target.resolve("generated-sources/r");
        // The stamp combines summaries of app res and assets, the manifest's modification time,
        // the sorted package set and the number of library zips. Linking runs again when any part
        // changes or resources.ap_ is missing.
        String stamp = stampOf(appRes) + "|" + stampOf(base.resolve("src/main/assets")) + "|" + (Files.exists(manifest) ? Files.getLastModifiedTime(manifest) : "") + "|" + packages + zips.size();
        Path stampFile = target.resolve(".res-stamp");
        if (Files.exists(ap) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        Path appZip = target.resolve("app-res.zip");
        // Deleted so that compile writes a fresh archive of the current app res.
        Files.deleteIfExists(appZip);
        // --auto-add-overlay lets overlay inputs add resources that no earlier input defines. The
        // package names are joined with ":".
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", ap.toString(), "-I", frameworkRes,
                "--manifest", manifest.toString(), "--java", rDir.toString(), "--auto-add-overlay",
                "--extra-packages", String.join(":", packages)));
        // aapt2 lets later -R inputs override earlier ones. The app zip is added after every
        // library zip, so it wins for any resource name both define.
        for (String z : zips) { link.add("-R"); link.add(z); }
        if (Files.isDirectory(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());
            link.add("-R"); link.add(appZip.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        // rDir is emptied before linking so that R sources of packages no longer listed do not
        // remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        run(link.toArray(new String[0]));
        stripComments(rDir);
        // Written last, so a failed link runs again next time.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Summarises a tree as "latest mtime:sum", where sum adds each file path's hashCode and size.
     * For example, one file modified at 1000 ms with path hash 10 and size 5 gives "1000:15". A
     * missing directory gives "none". The long[] lets the visitor update totals that a captured
     * local variable could not.
     */
    static String stampOf(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return "none";
        long[] acc = {0, 0};
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) {
                acc[0] = Math.max(acc[0], a.lastModifiedTime().toMillis());
                acc[1] += f.toString().hashCode() + a.size();
                return FileVisitResult.CONTINUE;
            }
        });
        return acc[0] + ":" + acc[1];
    }

    /** Makes a library's res/ readable by aapt2 of API 29: macros inlined, android:lStar renamed, -v30+ dropped. */
    static void fixLibraryRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // Macros are collected from every XML file first, so a @macro reference can be expanded in
        // any file whatever the walk order.
        Map<String, String> macros = new HashMap<>();
        // Matches only macros whose value has no nested tags, together with the whitespace after
        // them, so removing one leaves no blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String t = Files.readString(f);
            Matcher m = macro.matcher(t);
            boolean any = false;
            while (m.find()) { macros.put(m.group(1), m.group(2).strip()); any = true; }
            if (any) Files.writeString(f, macro.matcher(t).replaceAll(""));
        }
        // names defined in dropped -vNN (NN > 29) folders, and in the kept ones
        Map<String, String> dropped = new TreeMap<>();
        Set<String> kept = new HashSet<>();
        Pattern v = Pattern.compile("-v(\\d+)");
        Pattern def = Pattern.compile("<(color|dimen|style|string|bool|integer|attr|declare-styleable|item|array|string-array|integer-array|plurals|fraction)\\s+name=\"([^\"]+)\"(?:\\s+type=\"([^\"]+)\")?");
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher vm = v.matcher(dir);
            // The first "-v" followed by digits in the folder name decides. For example,
            // values-night-v31 is dropped while values-v29 is kept.
            boolean drop = vm.find() && Integer.parseInt(vm.group(1)) > 29;
            // The type is the folder name before its first "-", so values-night-v31 counts as
            // values.
            String type = dir.split("-")[0];
            Map<String, String> names = new HashMap<>();
            if (type.equals("values")) {
                Matcher d = def.matcher(Files.readString(f));
                while (d.find()) {
                    // An <item> takes its type from a type attribute written directly after name.
                    // Without one, t2 is null and the entry is skipped, as declare-styleable and
                    // attr entries are.
                    String tag = d.group(1), t2 = tag.equals("item") ? d.group(3) : tag;
                    if (t2 == null || tag.equals("declare-styleable") || tag.equals("attr")) continue;
                    // string-array and integer-array fold into array, so keys match whichever tag
                    // defined them.
                    if (t2.endsWith("-array")) t2 = "array";
                    names.put(t2 + "/" + d.group(2), t2);
                }
            } else {
                String n = f.getFileName().toString();
                int dot = n.indexOf('.');
                // Outside values, each file defines one resource named by its type and the file
                // name up to the first dot. For example, drawable-v31/foo.xml gives drawable/foo.
                names.put(type + "/" + (dot < 0 ? n : n.substring(0, dot)), type);
            }
            // Keys have the form "type/name". A name counts as kept if any file outside a dropped
            // folder defines it.
            if (drop) dropped.putAll(names); else kept.addAll(names.keySet());
            if (drop) Files.delete(f);
        }
        StringBuilder ph = new StringBuilder();
        // Each name whose only definitions were dropped gets an empty placeholder of its type, so
        // references to it still resolve. The TreeMap order keeps the output file the same from
        // run to run.
        for (Map.Entry<String, String> e : dropped.entrySet()) {
            if (kept.contains(e.getKey())) continue;
            String name = e.getKey().substring(e.getKey().indexOf('/') + 1), t = e.getValue();
            switch (t) {
                case "color": ph.append("<color name=\"").append(name).append("\">#00000000</color>\n"); break;
                case "dimen": ph.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                case "style": ph.append("<style name=\"").append(name).append("\"/>\n"); break;
                case "string": ph.append("<string name=\"").append(name).append("\"></string>\n"); break;
                case "bool": ph.append("<bool name=\"").append(name).append("\">false</bool>\n"); break;
                case "integer": ph.append("<integer name=\"").append(name).append("\">0</integer>\n"); break;
                // Any other type, such as drawable or layout, becomes an item of that type
                // pointing to @null.
                default: ph.append("<item type=\"").append(t).append("\" name=\"").append(name).append("\">@null</item>\n");
            }
        }
        if (ph.length() > 0) {
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_placeholders.xml"), "<resources>\n" + ph + "</resources>\n");
        }
        // Walks the tree again so that the placeholder file is included and deleted files are not.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String t = Files.readString(f), o = t;
            for (Map.Entry<String, String> m : macros.entrySet()) t = t.replace("@macro/" + m.getKey(), m.getValue());
            // A styleable entry for android:lStar becomes a local float attr named android_lStar.
            // Every android:lStar="..." attribute is removed along with the whitespace before it.
            t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Writes the file only when its text changed.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    static void stripComments(Path dir) throws IOException {
        Pattern c = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL);
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Files.writeString(f, c.matcher(Files.readString(f)).replaceAll(""));
            }
        }
    }

    // ---- 4. Robolectric ----
    static void testConfig() throws IOException {
        // Placed under test-classes so that Robolectric finds it on the test classpath as
        // com/android/tools/test_config.properties.
        Path p = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(p.getParent());
        // The resource archive path is made absolute. The manifest and assets paths are written as
        // they were given or resolved.
        String s = "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=com.welvovia.claire\n";
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) s += "android_merged_assets=" + assets + "\n";
        Files.writeString(p, s);
    }

    static void run(String... cmd) throws Exception {
        // Merges stderr into stdout and reads all of it before waitFor, so the child cannot block
        // on a full pipe. On success the output is discarded.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // On failure the full output goes to stderr. The exception message holds at most the
            // first 300 characters of the command line.
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
        }
    }

    /**
     * A missing path does nothing. Sorting in reverse puts every path before its parent directory,
     * so each directory is already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
