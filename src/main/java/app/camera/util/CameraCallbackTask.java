/*
 * Carries one deferred callback invocation as a Runnable, so it can be handed to an executor. The
 * task type chosen at construction selects the branch in run(). That branch casts the target and
 * argument to the types it expects and forwards the integer code. Two constructors exist, and
 * their parameter orders differ.
 */
package app.camera.util;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.io.Serializable;

import app.compat.CallbackData;

import camera2impl.CaptureCallbackAdapter;
import camera2impl.StateCallbackAdapter;

import cameraimpl.CaptureEventCallback;
import cameraimpl.CaptureFailure;

public final class CameraCallbackTask
  implements Runnable
{
  /**
   * Parameter order is code, type, target, argument.
   */
  public CameraCallbackTask(int paramInt1, int paramInt2, Object paramObject1, Object paramObject2)
  {
    this.taskType = paramInt2;
    this.target = paramObject1;
    this.code = paramInt1;
    this.argument = paramObject2;
  }

  public final void run()
  {
    switch (taskType)
    {
    // Type 0 is what AssetFileLoader.dispatchResult creates.
    case 0:
      ResultCallback callback = ((AssetFileLoader)target).callback;
      Serializable serializable = (Serializable)argument;
      callback.onResult(code, serializable);
      return;
    case 1:
      ((CaptureEventCallback)target).onCaptureCompleted(code, (CallbackData)argument);
      return;
    case 2:
      ((CaptureEventCallback)target).onCaptureFailed(code, (CaptureFailure)argument);
      return;
    // The code is passed as the sequence id alongside the session held in the argument.
    case 3:
      ((CameraCaptureSession.CaptureCallback)((CaptureCallbackAdapter)target).wrapped).onCaptureSequenceAborted((CameraCaptureSession)argument, code);
      return;
    // Any type other than 0 to 3 lands here. The wrapped state callback gets an error, with the
    // code as the error value.
    default:
      ((CameraDevice.StateCallback)((StateCallbackAdapter)target).wrapped).onError((CameraDevice)argument, code);
    }
  }

  /**
   * Parameter order is target, argument, code, type; the argument must be AutoCloseable.
   */
  public CameraCallbackTask(Object paramObject, AutoCloseable paramAutoCloseable, int paramInt1, int paramInt2)
  {
    this.taskType = paramInt2;
    this.target = paramObject;
    this.argument = paramAutoCloseable;
    this.code = paramInt1;
  }

  public final Object argument;
  public final int taskType;
  public final Object target;
  public final int code;
}
