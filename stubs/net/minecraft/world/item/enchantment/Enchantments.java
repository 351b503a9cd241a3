// Stand-in for Minecraft's Enchantments; an enchantment is its name.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final String f_44986_ = "unbreaking";
    public static final String f_44962_ = "mending";
}
