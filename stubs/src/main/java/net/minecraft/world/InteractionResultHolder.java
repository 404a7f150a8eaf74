// Stand-in for the host's InteractionResultHolder (Minecraft 1.20.1): the outcome of using an item, with the stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean success, T object) {
    /** Success on the client side; on the server the use is consumed, which the record keeps as not "success". */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(false, object);
    }
}
