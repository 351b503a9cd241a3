// Stand-in for Forge's ForgeConfigSpec, kept in a TOML file with night-config as Forge does.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // A missing or out-of-range key takes its default; every key is written back with its comment.
    public void load(File file) {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                value.load(config.get(value.path));
                config.set(value.path, value.get());
                // Writes the comment as given; Forge's own spec also appends a Range line to the
                // comment of a ranged value.
                config.setComment(value.path, value.comment);
            }
            // Keys in the file that no value defines are saved back untouched; Forge's correction
            // removes them.
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String text) { comment = text; return this; }
        public DoubleValue defineInRange(String key, double def, double min, double max) { return new DoubleValue(this, key, def, min, max); }
        public IntValue defineInRange(String key, int def, int min, int max) { return new IntValue(this, key, def, min, max); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T extends Number> {
        private final List<String> path;
        private final String comment;
        private final T def, min, max;
        private final Function<Number, T> convert;
        private T value;

        ConfigValue(Builder builder, String key, T def, T min, T max, Function<Number, T> convert) {
            path = new ArrayList<>(builder.path);
            path.add(key);
            comment = builder.comment;
            builder.comment = null;
            builder.values.add(this);
            this.def = value = def;
            this.min = min;
            this.max = max;
            this.convert = convert;
        }

        public T get() { return value; }
        public void set(T value) { this.value = value; }

        private void load(Object raw) {
            boolean inRange = raw instanceof Number n && n.doubleValue() >= min.doubleValue() && n.doubleValue() <= max.doubleValue();
            value = inRange ? convert.apply((Number) raw) : def;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, String key, double def, double min, double max) { super(b, key, def, min, max, Number::doubleValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String key, int def, int min, int max) { super(b, key, def, min, max, Number::intValue); }
    }
}
