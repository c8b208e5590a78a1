/*
 * Holds the single navigation argument, isFromSignUp, for the GPS registration screen in a map
 * keyed by its name. fromBundle reads it from an incoming Bundle and toBundle writes it back, both
 * using false when the key is absent. Builder copies or fills a map and hands it to the private
 * constructor, which copies the entries again, so later Builder edits do not touch an instance
 * already built.
 */
package com.welvovia.claire.ui.onboarding.registration;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class GpsRegistrationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GpsRegistrationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GpsRegistrationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GpsRegistrationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GpsRegistrationFragmentArgs __result = new GpsRegistrationFragmentArgs();
    // Sets the class loader before any read, so unparcelling the bundle can resolve this app's
    // classes.
    bundle.setClassLoader(GpsRegistrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromSignUp")) {
      boolean isFromSignUp;
      isFromSignUp = bundle.getBoolean("isFromSignUp");
      __result.arguments.put("isFromSignUp", isFromSignUp);
    } else {
      __result.arguments.put("isFromSignUp", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromSignUp() {
    // Casts straight from the map, so the key must already be present: fromBundle always puts it,
    // and a Builder needs setIsFromSignUp called before build().
    return (boolean) arguments.get("isFromSignUp");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromSignUp")) {
      boolean isFromSignUp = (boolean) arguments.get("isFromSignUp");
      __result.putBoolean("isFromSignUp", isFromSignUp);
    } else {
      __result.putBoolean("isFromSignUp", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GpsRegistrationFragmentArgs that = (GpsRegistrationFragmentArgs) object;
    if (arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
      return false;
    }
    if (getIsFromSignUp() != that.getIsFromSignUp()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the flag feeds the hash: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getIsFromSignUp() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GpsRegistrationFragmentArgs{"
        + "isFromSignUp=" + getIsFromSignUp()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull GpsRegistrationFragmentArgs original) {
      // Copies the entries, so changes made through this Builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public GpsRegistrationFragmentArgs build() {
      GpsRegistrationFragmentArgs result = new GpsRegistrationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("isFromSignUp", isFromSignUp);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsFromSignUp() {
      return (boolean) arguments.get("isFromSignUp");
    }

  }
}
