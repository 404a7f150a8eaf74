// Stand-in for the host's Items (Minecraft 1.20.1): the vanilla items the mod names, as distinct objects; AIR fills empty stacks.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = item();
    public static final Item f_42404_ = item();
    public static final Item f_42405_ = item();
    public static final Item f_42619_ = item();
    public static final Item f_42620_ = item();
    public static final Item f_42732_ = item();
    public static final Item f_42733_ = item();
    public static final Item f_42578_ = item();
    public static final Item f_42577_ = item();
    public static final Item f_42575_ = item();
    public static final Item f_42533_ = item();
    public static final Item f_42588_ = item();
    public static final Item f_42780_ = item();
    public static final Item f_42679_ = item();

    private static Item item() {
        return new Item(new Item.Properties());
    }
}
