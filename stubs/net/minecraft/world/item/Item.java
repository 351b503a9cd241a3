// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    public final String name;
    public final int uses;

    public Item(String name, int uses) { this.name = name; this.uses = uses; }
}
