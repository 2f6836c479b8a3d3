// Stand-in for Play services' task implementation (zzw): holds the outcome a task is given.
package app.taskimpl;

public class TaskCompletion {
    public Object result;
    public Exception exception;
    public boolean canceled;

    /**
     * Play services' task throws when it is completed a second time. Here each call just
     * overwrites the last.
     */
    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void cancel() {
        this.canceled = true;
    }
}
