// Stand-in for DBFlow 4's @Table (com.raizlabs.android.dbflow.annotation), written from the project's
// models. The project ships its generated *_Table adapters, so nothing reads this at run time.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    /** The database class that holds the table. */
    Class<?> database();

    /** The table's name in SQL; empty means the class name. */
    String name() default "";
}
