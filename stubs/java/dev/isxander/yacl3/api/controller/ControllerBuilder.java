// Stand-in for YACL v3's controller: the widget that picks an option's value.
package dev.isxander.yacl3.api.controller;

@FunctionalInterface
public interface ControllerBuilder<T> {
    /** The value that the widget gives when the value asked for is picked. */
    T fit(T value);
}
