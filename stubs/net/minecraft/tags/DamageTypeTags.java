// Stand-in for Minecraft's DamageTypeTags; a tag is its name.
package net.minecraft.tags;

public class DamageTypeTags {
    public static final String f_276146_ = "bypasses_shield";
    public static final String f_268524_ = "is_projectile";
}
