// Stand-in for the host's MinecraftServer (Minecraft 1.20.1): queues tasks that the host runs afterwards.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The host's turn: runs every queued task, as the server does between ticks. */
    public void runPendingTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
