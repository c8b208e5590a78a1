/*
 * Builds navigation directions for the guided measurement graph. Static factories return an action
 * id, and all but one carry no arguments. The measurement-failure action is a small builder whose
 * map holds an optional failureType. setFailureType fills it, and getArguments turns it into the
 * Bundle the navigation controller reads, supplying OTHER when nothing was set. Its equals,
 * hashCode and toString all read the same map and fixed action id, so two directions with the same
 * failure type compare equal.
 */
package com.welvovia.claire;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welvovia.claire.ui.measurement.MeasurementFailureType;

import java.io.Serializable;
import java.util.HashMap;

public class GuidedMeasurementDirections {

    private GuidedMeasurementDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalRoutineFragment() {
        // ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the
        // destination gets no arguments from this call.
        return new ActionOnlyNavDirections(R.id.action_global_routineFragment);
    }

    @NonNull
    public static ActionGlobalMeasurementFailedFragment actionGlobalMeasurementFailedFragment() {
        // Returned without a failure type. Call setFailureType before navigating to pass anything
        // other than the OTHER default.
        return new ActionGlobalMeasurementFailedFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSleepTrackingFragment3() {
        return new ActionOnlyNavDirections(R.id.action_global_sleepTrackingFragment3);
    }

    @NonNull
    public static NavDirections actionGlobalProductUsageFragment3() {
        return new ActionOnlyNavDirections(R.id.action_global_productUsageFragment3);
    }

    @NonNull
    public static NavDirections actionGlobalFlowIntensityFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_flowIntensityFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalNutritionFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_nutritionFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalDermatitisTrackingFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_dermatitisTrackingFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalTakeSelfieFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_takeSelfieFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAllergyTrackingFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_allergyTrackingFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalMoodTrackingFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_moodTrackingFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalShavingTrackingFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_shavingTrackingFragment2);
    }

    @NonNull
    public static NavDirections actionGlobalDaysyTrackingFragment2() {
        return new ActionOnlyNavDirections(R.id.action_global_daysyTrackingFragment2);
    }

    public static class ActionGlobalMeasurementFailedFragment implements NavDirections {
        /**
         * Raw map keyed by argument name. A key is present only after its setter ran, which is how
         * getArguments and equals tell an unset argument from a set one.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalMeasurementFailedFragment() {
        }

        @NonNull
        public ActionGlobalMeasurementFailedFragment setFailureType(
                @NonNull MeasurementFailureType failureType) {
            // @NonNull is not enforced at run time, so a null is rejected here and the map never
            // holds a null failure type.
            if (failureType == null) {
                throw new IllegalArgumentException(
                        "Argument \"failureType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("failureType", failureType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            final Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("failureType")) {
                MeasurementFailureType failureType = (MeasurementFailureType) this.arguments.get("failureType");
                // The branch is chosen by the type, not the value. When MeasurementFailureType is
                // Parcelable it is put as a Parcelable. Otherwise it goes in as Serializable,
                // which covers any enum. A type that is neither throws.
                if (Parcelable.class.isAssignableFrom(MeasurementFailureType.class) || failureType == null) {
                    __outBundle.putParcelable("failureType", Parcelable.class.cast(failureType));
                } else if (Serializable.class.isAssignableFrom(MeasurementFailureType.class)) {
                    __outBundle.putSerializable("failureType", Serializable.class.cast(failureType));
                } else {
                    throw new UnsupportedOperationException(
                            MeasurementFailureType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no setter call the Bundle still carries a failureType, OTHER, so the
                // destination finds the key either way, while getFailureType on this object
                // returns null.
                __outBundle.putSerializable("failureType", MeasurementFailureType.OTHER);
            }
            return __outBundle;
        }

        @NonNull
        public MeasurementFailureType getFailureType() {
            // Returns null when setFailureType was never called, because the map lookup misses and
            // casting null succeeds.
            return (MeasurementFailureType) this.arguments.get("failureType");
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalMeasurementFailedFragment that =
                    (ActionGlobalMeasurementFailedFragment) object;
            // Key presence is compared first, so an unset object never matches one holding a
            // failure type.
            if (this.arguments.containsKey("failureType") != that.arguments.containsKey("failureType")) {
                return false;
            }
            if (getFailureType() != null ? !getFailureType().equals(that.getFailureType()) : that.getFailureType() != null) {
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
            // An unset failure type hashes as 0, so an unset object gives 31*1+0 = 31 and then
            // 31*31 + actionId = 961 + actionId.
            result = 31 * result + (getFailureType() != null ? getFailureType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionGlobalMeasurementFailedFragment(actionId=" + getActionId()
                    + "){"
                    + "failureType=" + getFailureType()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_measurementFailedFragment;
        }
    }
}
