// Stand-in for YACL v3's controller.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** The value that the widget lands on when the value asked for is picked. */
    T fit(T value);
}
