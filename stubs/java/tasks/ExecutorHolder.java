// Stand-in for the Play services TaskExecutors.
package tasks;

import common.UiExecutor;

public class ExecutorHolder {
    public static final UiExecutor executor = new UiExecutor();
}
