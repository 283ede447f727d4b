// Stand-in for YACL v3's option: a picked value stays pending until applied through the binding.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class Option<T> {
    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;
    private T pendingValue;

    protected Option(Component name, Supplier<T> getter, Consumer<T> setter, Function<Option<T>, ControllerBuilder<T>> controller) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.controller = controller.apply(this);
        this.pendingValue = getter.get();
    }

    public static <T> Builder<T> createBuilder() { return new Builder<>(); }

    public Component name() { return name; }
    public T pendingValue() { return pendingValue; }

    /** Picks a value as its controller lets it be picked: a slider keeps it to its range and step. */
    public void requestSet(T value) { pendingValue = controller.fit(value); }

    public void applyValue() {
        if (!pendingValue.equals(getter.get())) setter.accept(pendingValue);
    }

    public static final class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) { this.name = name; return this; }
        /**
         * The description is dropped here, while YACL keeps it to show with the option.
         */
        public Builder<T> description(OptionDescription description) { return this; }
        /**
         * defaultValue is ignored in this stub; YACL keeps it as the value that resetting the
         * option returns to.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }
        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) { this.controller = controller; return this; }
        public Option<T> build() { return new Option<>(name, getter, setter, controller); }
    }
}
