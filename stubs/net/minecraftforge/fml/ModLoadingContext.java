// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.io.File;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    private String modId;

    public static ModLoadingContext get() { return CONTEXT; }

    // Forge's part: constructs the @Mod class with its id active, as the loader does.
    public static void construct(Class<?> modClass) throws ReflectiveOperationException {
        CONTEXT.modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(new File("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
