/*
 * Builds navigation directions for the onboarding graph's global actions. Three factories return
 * plain action ids. The verify-account, push-registration and GPS-registration actions instead
 * return builder objects that share one shape. Each has a map holding an optional isFromSignUp
 * flag, a setter that stores it and returns the same object for chaining, and getArguments, which
 * writes it to a Bundle and uses false when unset. Equality, hashing and text output read that map
 * together with each class's fixed action id.
 */
package com.welvovia.claire;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class OnboardingDirections {

    private OnboardingDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalProvideAccountFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_provideAccountFragment);
    }

    @NonNull
    public static NavDirections actionGlobalSignInFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_signInFragment);
    }

    @NonNull
    public static ActionGlobalPushRegistrationFragment actionGlobalPushRegistrationFragment() {
        // Each call returns a new builder, so a flag set on one does not carry into the next
        // navigation.
        return new ActionGlobalPushRegistrationFragment();
    }

    @NonNull
    public static ActionGlobalGpsRegistrationFragment actionGlobalGpsRegistrationFragment() {
        return new ActionGlobalGpsRegistrationFragment();
    }

    @NonNull
    public static ActionGlobalVerifyAccountFragment actionGlobalVerifyAccountFragment() {
        return new ActionGlobalVerifyAccountFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSignUpPersonalInformationFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_signUpPersonalInformationFragment);
    }

    public static class ActionGlobalVerifyAccountFragment implements NavDirections {
        /**
         * The flag is stored boxed. The key's presence, not its value, records whether the setter
         * was called.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalVerifyAccountFragment() {
        }

        @NonNull
        public ActionGlobalVerifyAccountFragment setIsFromSignUp(boolean isFromSignUp) {
            // Calling again overwrites the earlier value. The object is returned so the call can
            // be chained straight into navigation.
            this.arguments.put("isFromSignUp", isFromSignUp);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            final Bundle __outBundle = new Bundle();
            // The Bundle always gets the key: the stored flag when set, otherwise false. The
            // destination can therefore read it without a presence check.
            if (this.arguments.containsKey("isFromSignUp")) {
                boolean isFromSignUp = (boolean) this.arguments.get("isFromSignUp");
                __outBundle.putBoolean("isFromSignUp", isFromSignUp);
            } else {
                __outBundle.putBoolean("isFromSignUp", false);
            }
            return __outBundle;
        }

        public boolean getIsFromSignUp() {
            // Precondition: setIsFromSignUp must have been called. Otherwise the lookup yields
            // null and unboxing it to boolean throws NullPointerException, unlike getArguments,
            // which falls back to false.
            return (boolean) this.arguments.get("isFromSignUp");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalVerifyAccountFragment that =
                    (ActionGlobalVerifyAccountFragment) object;
            // An object with the flag unset is never equal to one with it set to false, even
            // though both produce the same Bundle.
            if (this.arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
                return false;
            }
            // Values are compared only when the key is present. The earlier check already made
            // presence match on both sides, so getIsFromSignUp cannot hit a missing value here.
            if (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() != that.getIsFromSignUp()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Unset and false both contribute 0, a collision that is allowed because equals still
            // separates them. A true flag gives 31*1+1 = 32, then 32*31 + actionId = 992 +
            // actionId.
            result = 31 * result + (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // Concatenation prints null for an unset flag instead of throwing, since it reads the
            // map directly rather than calling getIsFromSignUp.
            return "ActionGlobalVerifyAccountFragment(actionId=" + getActionId() + "){" + "isFromSignUp=" + this.arguments.get("isFromSignUp") + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_verifyAccountFragment;
        }
    }

    public static class ActionGlobalPushRegistrationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalPushRegistrationFragment() {
        }

        /**
         * Same storage and chaining as the verify-account builder; the later call wins.
         */
        public ActionGlobalPushRegistrationFragment setIsFromSignUp(boolean isFromSignUp) {
            this.arguments.put("isFromSignUp", isFromSignUp);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            final Bundle __outBundle = new Bundle();
            // Unset is sent as false, matching the other two onboarding builders.
            if (this.arguments.containsKey("isFromSignUp")) {
                boolean isFromSignUp = (boolean) this.arguments.get("isFromSignUp");
                __outBundle.putBoolean("isFromSignUp", isFromSignUp);
            } else {
                __outBundle.putBoolean("isFromSignUp", false);
            }
            return __outBundle;
        }

        public boolean getIsFromSignUp() {
            // Throws NullPointerException on unboxing if the flag was never set.
            return (boolean) this.arguments.get("isFromSignUp");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPushRegistrationFragment that =
                    (ActionGlobalPushRegistrationFragment) object;
            if (this.arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
                return false;
            }
            if (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() != that.getIsFromSignUp()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionGlobalPushRegistrationFragment(actionId=" + getActionId() + "){" + "isFromSignUp=" + this.arguments.get("isFromSignUp") + "}";
        }

        @Override
        public int getActionId() {
            // Only this id separates the action from the other two builders, since their arguments
            // and logic are the same.
            return R.id.action_global_pushRegistrationFragment;
        }
    }

    public static class ActionGlobalGpsRegistrationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalGpsRegistrationFragment() {
        }

        /**
         * Stores the flag for the GPS registration destination. Calling it is optional, because
         * getArguments defaults to false.
         */
        public ActionGlobalGpsRegistrationFragment setIsFromSignUp(boolean isFromSignUp) {
            this.arguments.put("isFromSignUp", isFromSignUp);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            final Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("isFromSignUp")) {
                boolean isFromSignUp = (boolean) this.arguments.get("isFromSignUp");
                __outBundle.putBoolean("isFromSignUp", isFromSignUp);
            } else {
                __outBundle.putBoolean("isFromSignUp", false);
            }
            return __outBundle;
        }

        public boolean getIsFromSignUp() {
            // Requires a prior setIsFromSignUp call, for the same unboxing reason as the other
            // builders.
            return (boolean) this.arguments.get("isFromSignUp");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalGpsRegistrationFragment that =
                    (ActionGlobalGpsRegistrationFragment) object;
            if (this.arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
                return false;
            }
            if (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() != that.getIsFromSignUp()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash follows the same scheme as the other builders, so only the action id keeps
            // their hashes apart.
            result = 31 * result + (this.arguments.containsKey("isFromSignUp") && getIsFromSignUp() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionGlobalGpsRegistrationFragment(actionId=" + getActionId() + "){" + "isFromSignUp=" + this.arguments.get("isFromSignUp") + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_gpsRegistrationFragment;
        }
    }
}
