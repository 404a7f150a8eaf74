// Stand-in for the host's Blocks (Minecraft 1.20.1): the vanilla blocks the mod names, as distinct objects; AIR fills empty positions.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Apart from AIR, each name below is the field's own name, so m_7705_ and toString give it
     * where the game would give the block's registry path.
     */
    public static final Block AIR = new Block("air", null);
    // Ores, mined with a pickaxe.
    public static final Block f_152505_ = new Block("f_152505_", "pickaxe");
    public static final Block f_152506_ = new Block("f_152506_", "pickaxe");
    public static final Block f_49996_ = new Block("f_49996_", "pickaxe");
    public static final Block f_152468_ = new Block("f_152468_", "pickaxe");
    public static final Block f_49997_ = new Block("f_49997_", "pickaxe");
    public static final Block f_152469_ = new Block("f_152469_", "pickaxe");
    public static final Block f_50331_ = new Block("f_50331_", "pickaxe");
    public static final Block f_49995_ = new Block("f_49995_", "pickaxe");
    public static final Block f_152467_ = new Block("f_152467_", "pickaxe");
    public static final Block f_50089_ = new Block("f_50089_", "pickaxe");
    public static final Block f_152474_ = new Block("f_152474_", "pickaxe");
    public static final Block f_50264_ = new Block("f_50264_", "pickaxe");
    public static final Block f_152479_ = new Block("f_152479_", "pickaxe");
    public static final Block f_50722_ = new Block("f_50722_", "pickaxe");
    public static final Block f_50173_ = new Block("f_50173_", "pickaxe");
    public static final Block f_152473_ = new Block("f_152473_", "pickaxe");
    public static final Block f_50059_ = new Block("f_50059_", "pickaxe");
    public static final Block f_152472_ = new Block("f_152472_", "pickaxe");
    public static final Block f_49998_ = new Block("f_49998_", "pickaxe");
    // Crops and plants.
    public static final Block f_50092_ = new CropBlock("f_50092_");
    public static final Block f_50249_ = new CropBlock("f_50249_");
    public static final Block f_50250_ = new CropBlock("f_50250_");
    public static final Block f_50444_ = new CropBlock("f_50444_");
    /**
     * These stems carry no age property, unlike the game's, which grow through ages 0 to 7.
     */
    public static final Block f_50190_ = new StemBlock("f_50190_");
    public static final Block f_50189_ = new StemBlock("f_50189_");
    public static final Block f_50188_ = new AttachedStemBlock("f_50188_");
    public static final Block f_50187_ = new AttachedStemBlock("f_50187_");
    public static final Block f_50186_ = new Block("f_50186_", null);
    public static final Block f_50133_ = new Block("f_50133_", null);
    public static final Block f_50262_ = new Block("f_50262_", null);
    public static final Block f_50200_ = new Block("f_50200_", null);
    public static final Block f_50685_ = new SweetBerryBushBlock("f_50685_");
}
