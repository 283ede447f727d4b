// Stand-in for YACL v3's whole-number slider.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min, max, step;

    /**
     * Ignores its option argument, unlike YACL, which builds the slider for that option.
     */
    public static IntegerSliderControllerBuilder create(Option<Integer> option) { return new IntegerSliderControllerBuilder(); }

    public IntegerSliderControllerBuilder range(int min, int max) { this.min = min; this.max = max; return this; }
    public IntegerSliderControllerBuilder step(int step) { this.step = step; return this; }

    @Override
    public Integer fit(Integer value) { return Math.clamp(min + Math.round((value - min) / (float) step) * step, min, max); }
}
