package app.init

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.room.TransactionExecutor
import androidx.work.ListenableWorker
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.galteto.control.activities.BuySubscriptionActivity
import com.galteto.control.activities.HomeActivity
import com.galteto.control.activities.LockPin
import com.galteto.control.fragments.device.RegisterGaltetoStarterFragment
import com.galteto.control.fragments.profile.SessionUpdateResolver
import com.galteto.control.responses.SetProfileImageResponse
import com.galteto.control.views.BottomToolbarElement
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import processing.SurfaceReleaseCallback

/**
 * Runnable that performs one of several deferred actions on [target] with [argument],
 * chosen by [type].
 */
class DispatchTask(
    val target: Any?,
    val argument: Any?,
    val type: Int,
) : Runnable {

    override fun run() {
        // Each type expects specific target and argument classes; a mismatch throws
        // ClassCastException when run.
        when (type) {
            // Cancellation only flows one way: when r is cancelled the argument future is
            // cancelled with interruption, otherwise nothing happens.
            0 -> if ((target as WorkerWrapper).r.isCancelled) {
                (argument as ListenableFuture<*>).cancel(true)
            }
            1 -> {
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken
                (limiter.b as WorkLauncherImpl).a(token, 3)
            }
            2 -> {
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<*>
                // Every listener gets the same value tracker.e, in list order; an empty list does
                // nothing.
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.e)
                }
            }
            3 -> {
                val runnable = target as WorkForegroundRunnable
                val cancelled = runnable.a.isCancelled
                val foregroundFuture = argument as SettableFuture<Any?>
                // The foreground future follows d's result only while a is not cancelled;
                // otherwise it is cancelled with interruption.
                if (!cancelled) {
                    foregroundFuture.setFuture(runnable.d.foregroundInfoAsync)
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            4 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<ListenableWorker.Result>
                // Holding worker.b keeps the check of c and the setting of d atomic against other
                // holders of that lock; when c is true, innerFuture is never attached.
                synchronized(worker.b) {
                    if (worker.c) {
                        worker.d.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.d.setFuture(innerFuture)
                    }
                }
            }
            5 -> {
                val command = target as Runnable
                val executor = argument as TransactionExecutor
                // The finally block advances the executor to its next task even if command throws;
                // the exception still propagates.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            6 -> BuySubscriptionActivity.handleMessage(
                target as BuySubscriptionActivity, argument as String
            )
            7 -> HomeActivity.handleProfileImageResponse(
                target as HomeActivity, argument as SetProfileImageResponse
            )
            8 -> LockPin.handleTouch(
                target as LockPin, argument as MotionEvent
            )
            9 -> RegisterGaltetoStarterFragment.handleMessage(
                target as RegisterGaltetoStarterFragment, argument as String
            )
            10 -> BottomToolbarElement.updateText(
                target as BottomToolbarElement, argument as String
            )
            11 -> JobInfoSchedulerService.a(
                target as JobInfoSchedulerService,
                argument as JobParameters
            )
            12 -> RemovalListeners.a(
                target as RemovalListener<Any?, Any?>, argument as RemovalNotification<Any?, Any?>
            )
            13 -> DeviceCacheManager.a(
                target as DeviceCacheManager, argument as Context
            )
            14 -> AppStartTrace.a(
                target as AppStartTrace, argument as TraceMetric.Builder
            )
            15 -> {
                val control = target as Camera2CameraControlImpl
                val updateId = control.p()
                val future = CallbackToFutureAdapter.getFuture(SessionUpdateResolver(updateId, control))
                val executor = CameraXExecutors.a()
                Futures.h(true, future, argument as CallbackToFutureAdapter.Completer<Any?>, executor)
            }
            16 -> (target as CameraCaptureCallback).onCaptureCompleted(argument as CameraCaptureResult)
            17 -> (target as CameraCaptureCallback).onCaptureFailed(argument as CameraCaptureFailure)
            18 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            // The first reader must be non-null, while a null second reader is skipped.
            19 -> {
                (target as SafeCloseImageReaderProxy).a()
                (argument as SafeCloseImageReaderProxy?)?.a()
            }
            20 -> {
                val reader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }
            21 -> (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)
            22 -> {
                val processor = target as DefaultSurfaceProcessor
                // The buffer size is applied before the texture is wrapped in a Surface, so
                // produced frames match request.b, e.g. 1920x1080.
                processor.i++
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val texture = SurfaceTexture(renderer.i)
                val request = argument as SurfaceRequest
                texture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(texture)
                // The frame listener is attached only after the surface is handed to the request,
                // with callbacks posted to the handler processor.d.
                request.provideSurface(surface, processor.c, SurfaceReleaseCallback(processor, texture, surface))
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            23 -> {
                val layout = target as RadialPickerLayout
                layout.x = true
                // Only the first Boolean is read; an empty array throws
                // ArrayIndexOutOfBoundsException.
                layout.c = layout.b(layout.z, (argument as Array<Boolean>)[0], false)
                layout.c = layout.e(layout.c, layout.currentItemShowing)
                // c is final before d and the dialog see it, so both receive the same value.
                layout.d(layout.c, true, layout.currentItemShowing)
                (layout.e as TimePickerDialog).onValueSelected(layout.c)
            }
            else -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
        }
    }
}
