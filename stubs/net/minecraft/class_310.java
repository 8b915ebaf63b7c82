// Stand-in for the game's MinecraftClient.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310
{
  public class_746 field_1724;
  public class_636 field_1761;
  private Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

  /**
   * Always queues the task until runTasks, while the game runs it at once when called on its own
   * thread.
   */
  public void execute(Runnable task)
  {
    tasks.add(task);
  }

  public void runTasks()
  {
    while (!tasks.isEmpty()) tasks.poll().run();
  }
}
