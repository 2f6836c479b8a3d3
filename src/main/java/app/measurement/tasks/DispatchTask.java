/*
 * A single Runnable that runs one of many unrelated jobs chosen by an integer kind, where the
 * meaning and types of first and second depend on kind. Kinds 0 to 3 drive measurement service and
 * upload components. Kinds 4 to 10 run task continuations and listener callbacks. Kinds 11 to 14
 * do app work: event delivery, history loading, an image download and a toast. Any other kind
 * drains a LimitedDispatcher queue. Each case casts first and second without checks, so a caller
 * must pair kind with the matching object types.
 */
package app.measurement.tasks;

import lottery.AppUtils;
import app.lottery.HistoryPanel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzez;
import com.google.android.gms.measurement.internal.zzfg;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzid;
import com.google.android.gms.measurement.internal.zzjr;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzkl;
import com.google.android.gms.measurement.internal.zzkz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.tk.vietlottmega645.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.widget.Toast;

public final class DispatchTask implements Runnable {

    /**
     * Selects the case in run; values 0 to 14 have their own cases and any other value runs the
     * queue-draining default.
     */
    public final int kind;
    public final Object second;
    /**
     * Not final because the default branch replaces it with each task it takes from the queue.
     */
    public Object first;


    /**
     * Same fields as the next constructor; only the order of the parameters differs.
     */
    public DispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }

    public DispatchTask(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind 1, which queues runnable on zzkz1.
     */
    public DispatchTask(zzkz zzkz1, Runnable runnable) {
        kind = 1;
        this.first = zzkz1;
        second = runnable;
    }


    /**
     * Holds the lock on delegate, so the listener is read and called as one step; the exception is
     * checked non-null before it is passed on.
     */
    private void notifyFailure() {
        synchronized (((app.taskimpl.CallbackHolder) second).delegate) {
            if (((app.taskimpl.CallbackHolder) second).listener != null) {
                OnFailureListener listener = (OnFailureListener) ((app.taskimpl.CallbackHolder) second).listener;
                Exception exception = ((Task) first).getException();
                Preconditions.k(exception);
                listener.onFailure(exception);
            }
        }

    }

    /**
     * Passes the result of first to the success listener, under the same lock and null check as
     * notifyFailure.
     */
    private void notifySuccess() {
        synchronized (((app.taskimpl.CallbackHolder) second).delegate) {
            if (((app.taskimpl.CallbackHolder) second).listener != null) {
                ((OnSuccessListener) ((app.taskimpl.CallbackHolder) second).listener).onSuccess(((Task) first).getResult());
            }
        }

    }


    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                zzjr owner = (zzjr) second;
                zzjs.u(owner.B, (ComponentName) first);
                break;
            }
            // b() runs before the runnable is queued and r() after it.
            case 1: {
                ((zzkz) first).b();
                zzkz zzkz1 = (zzkz) first;
                Runnable runnable = (Runnable) second;
                zzkz1.v().g();
                if (zzkz1.p == null) {
                    // The list is created on first use, so the first queued runnable starts it.
                    zzkz1.p = new ArrayList<>();
                }

                zzkz1.p.add(runnable);
                ((zzkz) first).r();
                break;
            }
            // Builds the upload components in a fixed order, calling i() on each before it is
            // stored on zzkz1, then sets m and prepares storage.
            case 2: {
                zzkz zzkz1 = (zzkz) second;
                zzkz1.v().g();
                zzkz1.k = new zzfg(zzkz1);
                StorageComponent measurement = new StorageComponent(zzkz1);
                measurement.i();
                zzkz1.c = measurement;
                zzag zzagComponent = zzkz1.J();
                zzfp fp = zzkz1.a;
                Preconditions.k(fp);
                zzagComponent.c = fp;
                zzju zzjuComponent = new zzju(zzkz1);
                zzjuComponent.i();
                zzkz1.i = zzjuComponent;
                ConnectionInfo connectionInfo = new ConnectionInfo(zzkz1);
                connectionInfo.i();
                zzkz1.f = connectionInfo;
                NoOpTask noOpTask = new NoOpTask(zzkz1);
                noOpTask.i();
                zzkz1.h = noOpTask;
                zzkl uploader = new zzkl(zzkz1);
                uploader.i();
                zzkz1.e = uploader;
                zzkz1.d = new DecodeThread(zzkz1);
                // Logs a warning when q and r are not the same, reporting both values.
                if (zzkz1.q != zzkz1.r) {
                    zzeo zzeo1 = zzkz1.C();
                    Integer integer = zzkz1.q;
                    Integer integer1 = zzkz1.r;
                    zzeo1.f.c(integer, integer1, "Not all upload components initialized");
                }

                zzkz1.m = true;
                zzkz1.v().g();
                StorageComponent cMeasurement = zzkz1.c;
                zzkz.H(cMeasurement);
                cMeasurement.prepare();
                // A stored value of 0 is taken as unset and is replaced with the current
                // wall-clock time; any other value is kept.
                if (zzkz1.i.g.a() == 0L) {
                    zzez g1 = zzkz1.i.g;
                    ((DefaultClock) zzkz1.c()).getClass();
                    g1.b(System.currentTimeMillis());
                }

                // B() runs only after every component is in place and storage is prepared.
                zzkz1.B();
                break;
            }
            // Installs or clears an event interceptor on the service.
            case 3: {
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) second;
                zzid service = dynamiteService.z.p;
                zzfy.h(service);
                g3_2 interceptor = (g3_2) first;
                service.g();
                service.h();
                // A null interceptor always clears the current one; a non-null one is accepted
                // only when none is set or when it is the same instance, otherwise Preconditions.m
                // fails.
                if (interceptor != null) {
                    zzgy current = service.d;
                    if (interceptor != current) {
                        Preconditions.m("EventInterceptor already set.", current == null);
                    }
                }

                service.d = interceptor;
                break;
            }
            // Runs a continuation that returns a plain value and completes resultTask with it.
            case 4: {
                // When first.j() returns true, resultTask is cancelled and the continuation is
                // never called.
                if (((Task) first).j()) {
                    ((app.taskimpl.ContinuationTask) second).resultTask.cancel();
                    return;
                }

                Object result;
                try {
                    result = ((app.taskimpl.ContinuationTask) (second)).continuation.l((Task) first);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception;
                    // otherwise the wrapper itself becomes the failure.
                    if (e.getCause() instanceof Exception) {
                        ((app.taskimpl.ContinuationTask) second).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((app.taskimpl.ContinuationTask) second).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((app.taskimpl.ContinuationTask) second).resultTask.setException(e);
                    return;
                }

                ((app.taskimpl.ContinuationTask) second).resultTask.setResult(result);
                break;
            }
            // Like kind 4, but the continuation returns a Task, and callback is attached to it
            // rather than completing resultTask directly.
            case 5: {
                Task task;
                try {
                    task = (Task) ((app.taskimpl.ContinuationTask) (second)).continuation.l((Task) first);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((app.taskimpl.ContinuationTask) second).resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    ((app.taskimpl.ContinuationTask) second).resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    ((app.taskimpl.ContinuationTask) second).resultTask.setException(e);
                    return;
                }

                // A null task fails the callback with a NullPointerException instead of being
                // subscribed to.
                if (task == null) {
                    ((app.taskimpl.ContinuationTask) second).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }

                app.taskimpl.ContinuationTask callback = (app.taskimpl.ContinuationTask) second;
                app.ui.MainThreadExecutor executor = TaskExecutors.b;
                // callback is registered through d, c and a, each on executor TaskExecutors.b.
                task.d(executor, callback);
                task.c(executor, callback);
                task.a(executor, callback);
                break;
            }
            // Calls the completion listener with first, under the delegate lock, only when a
            // listener is set.
            case 6:
                synchronized (((app.taskimpl.CallbackHolder) second).delegate) {
                    if (((app.taskimpl.CallbackHolder) second).listener != null) {
                        ((OnCompleteListener) ((app.taskimpl.CallbackHolder) second).listener).onComplete((Task) first);
                    }
                }
                break;
            case 7:
                this.notifyFailure();
                break;

            case 8:
                this.notifySuccess();
                break;
            // Calls a SuccessContinuation on the result of first; a CancellationException is
            // reported through onCanceled rather than onFailure.
            case 9: {
                Task task;
                try {
                    task = ((SuccessContinuation) ((app.taskimpl.CallbackHolder) (second)).delegate).then(((Task) first).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((app.taskimpl.CallbackHolder) second).onFailure((Exception) e.getCause());
                        return;
                    }
                    ((app.taskimpl.CallbackHolder) second).onFailure(e);
                    return;
                } catch (CancellationException e) {
                    ((app.taskimpl.CallbackHolder) second).onCanceled();
                    return;
                } catch (Exception e) {
                    ((app.taskimpl.CallbackHolder) second).onFailure(e);
                    return;
                }

                if (task == null) {
                    ((app.taskimpl.CallbackHolder) second).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }

                app.taskimpl.CallbackHolder continuation = (app.taskimpl.CallbackHolder) second;
                app.ui.MainThreadExecutor executor = TaskExecutors.b;
                task.d(executor, continuation);
                task.c(executor, continuation);
                task.a(executor, continuation);
                break;
            }
            // Completes first with the Callable's result; an Exception is passed on as it is, and
            // any other Throwable is wrapped in a RuntimeException.
            case 10:
                try {
                    ((app.taskimpl.TaskCompletion) first).setResult(((Callable) (second)).call());
                } catch (Exception e) {
                    ((app.taskimpl.TaskCompletion) first).setException(e);
                    return;
                } catch (Throwable e) {
                    ((app.taskimpl.TaskCompletion) first).setException(new RuntimeException(e));
                    return;
                }

                break;
            case 11:
                app.events.EventDispatcher.deliver((app.events.EventDispatcher) second, (app.model.EventPayload) first);
                break;
            // The loader runs on the calling thread; its result is stored on the panel before
            // br(7, this) is posted to the UI thread.
            case 12: {
                app.data.HistoryLoader loader = new app.data.HistoryLoader(1);
                ((HistoryPanel) second).loadMessage = loader.result;
                ((Activity) first).runOnUiThread(new br(7, this));
                break;
            }
            // Downloads imageUrl into the activity's imageFile, allowing up to 10 seconds each to
            // connect and to read.
            case 13: {
                String imageUrl = (String) first;
                MainActivity activity = (MainActivity) second;
                String imagePath = activity.imageFile.getPath();
                boolean success = false;

                try {
                    URL url = new URL(imageUrl);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.setConnectTimeout(10000);
                    urlConnection.setReadTimeout(10000);
                    urlConnection.connect();
                    try (InputStream input = urlConnection.getInputStream();
                         OutputStream output = new FileOutputStream(imagePath)) {
                        // Copies in 2048-byte chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[2048];
                        int bytesRead;
                        while ((bytesRead = input.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }

                        input.close();
                        output.close();
                        success = true;
                    }
                } catch (IOException ignored) {
                }

                // The HeaderImage broadcast is sent only after the copy finishes without an
                // IOException.
                if (success) {
                    AppUtils.sendLocalBroadcast(activity, "HeaderImage");
                }

                break;
            }
            // first must be a Context and second the message text.
            case 14:
                Toast.makeText((Context) first, (String) second, Toast.LENGTH_LONG).show();
                break;
            // Drains the dispatcher queue: it runs first, then takes the next task from the queue
            // until the queue returns null.
            default: {
                int runCount = 0;
                do {
                    try {
                        ((Runnable) first).run();
                    } catch (Throwable e) {
                        // Any Throwable from a task goes to the shared handler, so one failing
                        // task does not stop the rest of the queue.
                        app.exceptions.ExceptionHandlers.handle(app.context.EmptyContext.INSTANCE, e);
                    }

                    app.dispatch.LimitedDispatcher queue = (app.dispatch.LimitedDispatcher) second;
                    Runnable next = queue.nextTask();
                    if (next == null) {
                        return;
                    }

                    // The next task is stored in first, so a re-dispatch of this object resumes
                    // with it.
                    this.first = next;
                    ++runCount;
                    // After 16 tasks, hand the worker back to the dispatcher when it asks for it.
                    if (runCount < 16) continue;
                    queue = (app.dispatch.LimitedDispatcher) second;
                    if (queue.dispatcher.isDispatchNeeded()) {
                        queue.dispatcher.dispatch(queue, this);
                        return;
                    }
                } while (true);
            }
        }

    }

}
