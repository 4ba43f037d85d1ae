// Stand-in for com.google.firebase.database.IgnoreExtraProperties (Firebase Realtime Database). The DataSnapshot
// stand-in skips stored properties a class has no field or setter for, with or without this annotation.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
