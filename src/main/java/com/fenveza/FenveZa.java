/*
 * Registers the mod's common config spec with Forge's loading context when Forge constructs the
 * mod.
 */
package com.fenveza;

import com.fenveza.config.FenveZaConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("fenveza")
public class FenveZa {
    public FenveZa() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FenveZaConfig.SPEC);
    }
}
