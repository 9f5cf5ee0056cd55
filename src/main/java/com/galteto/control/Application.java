package com.galteto.control;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the objects that live as long as the application: AppModule's providers are made once.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Application {
}
