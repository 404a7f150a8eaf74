// Stand-in for the host's Attributes (Minecraft 1.20.1): max health (20) and armor, whose range lets large values stand.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0, 1.0, 1024.0);
    public static final Attribute f_22284_ = new Attribute("armor", 0.0, 0.0, 1024.0);
}
