// Stand-in for YACL v3's decimal slider.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min, max, step;

    /**
     * Ignores its option argument, unlike YACL, which builds the slider for that option.
     */
    public static FloatSliderControllerBuilder create(Option<Float> option) { return new FloatSliderControllerBuilder(); }

    public FloatSliderControllerBuilder range(float min, float max) { this.min = min; this.max = max; return this; }
    public FloatSliderControllerBuilder step(float step) { this.step = step; return this; }

    @Override
    public Float fit(Float value) { return Math.clamp(min + Math.round((value - min) / step) * step, min, max); }
}
