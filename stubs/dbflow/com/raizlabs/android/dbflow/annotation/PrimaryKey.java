// Stand-in for DBFlow 4's @PrimaryKey, written from the project's models (the generated *_Table
// adapter holds the key's SQL).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PrimaryKey {
    /** Whether SQLite assigns the key (INTEGER PRIMARY KEY AUTOINCREMENT). */
    boolean autoincrement() default false;
}
