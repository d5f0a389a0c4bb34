/*
 * Groups the source-retention annotations that mark which family of int constants a parameter or
 * return value belongs to; for example, hasRestrictions in the decorator takes a DefRestrictions
 * flag. The private constructor keeps the holder from being created.
 */
package com.daltador.alive.entities.profile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfileDef {
    private ProfileDef() {
    }

    /**
     * SOURCE retention means the compiler discards these markers. They exist only for source
     * checks and have no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DefRestrictions {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefVerifyFlags {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefSupportFeatures {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefVoipRestrictions {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefProfileType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefRegistrationState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefSuspectedFlags {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefSuspectedServerFlags {
    }
}
