/*
 * Shows a back-camera preview through the camera2 API in a TextureView filling this layout. When
 * the texture becomes available and camera permission is granted, it starts a background handler
 * thread, picks the first camera not reporting front-facing along with a preview size whose aspect
 * ratio best matches the view, then opens the device. The open callback stores the device and
 * starts a capture session with a repeating preview request aimed at the texture. Destroying the
 * texture stops the thread and closes the device. determinePreviewSize applies the same
 * aspect-matching rule to sizes from the older Camera API.
 */
package com.solrotro.libnar.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

public class CameraCompatPreview extends FrameLayout {
    private static final String TAG = "CameraCompatPreview";

    private TextureView mTextureView;
    /**
     * Handler on the camera thread; capture-session and repeating-request callbacks run on it.
     */
    private Handler mCameraHandler;
    private Size mCaptureSize;
    /**
     * Chosen in setupCamera and applied to the texture buffer in startPreview.
     */
    private Size mPreviewSize;
    /**
     * Chosen by setupCamera; stays null if every camera is front-facing or setup throws.
     */
    private String mCameraId;
    private HandlerThread mCameraThread;
    /**
     * Set only in onOpened while the texture is still available; cleared on disconnect, error and
     * texture destruction.
     */
    private CameraDevice mCameraDevice;
    private CaptureRequest.Builder mCaptureRequestBuilder;
    private CaptureRequest mCaptureRequest;
    private CameraCaptureSession mCameraCaptureSession;


    private Camera mCamera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraCompatPreview(Context context) {
        this(context, null);
    }

    public CameraCompatPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraCompatPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        // -1 is MATCH_PARENT in both directions, so the texture fills this layout.
        mTextureView.setLayoutParams(new LayoutParams(-1, -1));
        addView(mTextureView);
        // This listener drives the whole camera lifecycle.
        mTextureView.setSurfaceTextureListener(mSurfacetextlistener);
    }

    protected Camera.Size determinePreviewSize(Camera.Parameters parameters, int width, int height) {
        int previewWidth = width;
        int previewHeight = height;
        // Camera sizes are listed with width greater than height, so in portrait the view's
        // dimensions are swapped before comparing ratios.
        if (isPortrait()) {
            previewWidth = height;
            previewHeight = width;
        }

        // Example: a portrait 1080 x 1920 view gives 1920 / 1080 = 1.778, so 1920 x 1080 (delta 0)
        // beats 1280 x 960 (1.333); ties keep the earlier size because the test is strict, and an
        // empty list returns null.
        float ratio = (float) previewWidth / previewHeight;

        float ratioDelta = Float.MAX_VALUE;
        Camera.Size bestSize = null;
        List<Camera.Size> psizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : psizes) {
            float r = (float) size.width / size.height;
            float delta = Math.abs(ratio - r);
            if (delta < ratioDelta) {
                bestSize = size;
                ratioDelta = delta;
            }
        }
        return bestSize;
    }

    /**
     * Same aspect-matching rule as determinePreviewSize, over camera2 output sizes.
     */
    private Size getOptimalSize(Size[] sizes, int width, int height) {
        int previewWidth = width;
        int previewHeight = height;
        if (isPortrait()) {
            previewWidth = height;
            previewHeight = width;
        }
        float ratio = (float) previewWidth / previewHeight;

        Size bestSize = null;
        float ratioDelta = Float.MAX_VALUE;
        for (Size size : sizes) {
            float r = (float) size.getWidth() / size.getHeight();
            float delta = Math.abs(ratio - r);
            if (delta < ratioDelta) {
                bestSize = size;
                ratioDelta = delta;
            }
        }
        return bestSize;
    }

    public boolean isPortrait() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    private TextureView.SurfaceTextureListener mSurfacetextlistener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Without permission nothing is opened and the preview stays blank.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The thread must exist before the session needs its handler, and setupCamera must
            // pick an id before openCamera uses it.
            startCameraThread();
            setupCamera(width, height);
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The return value tells the TextureView whether to release the SurfaceTexture itself:
            // true in both cases, after closing an open device or if no device was open.
            stopCameraThread();
            if (mCameraDevice == null) {
                return true;
            }
            mCameraDevice.close();
            mCameraDevice = null;

            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };


    private void openCamera() {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Checked again because CameraManager.openCamera requires the permission.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The null handler delivers these callbacks on the calling thread's looper; a null
            // mCameraId makes openCamera throw, which the catch below logs.
            manager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // The texture may have been destroyed while the camera was opening, so the
                    // device is closed at once instead of being kept.
                    if (!mTextureView.isAvailable()) {
                        camera.close();
                        return;
                    }
                    mCameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Clearing the field stops onSurfaceTextureDestroyed from closing the device a
                    // second time.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupCamera(int width, int height) {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first camera that does not report front-facing wins, including one whose facing
            // is unknown.
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                // Sizes the camera can output into a SurfaceTexture.
                Size[] l5 = map.getOutputSizes(SurfaceTexture.class);
                mPreviewSize = getOptimalSize(l5, width, height);

                mCameraId = cameraId;
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread and handler; stopCameraThread ends them.
     */
    private void startCameraThread() {
        mCameraThread = new HandlerThread("CameraThread");
        mCameraThread.start();
        mCameraHandler = new Handler(mCameraThread.getLooper());
    }

    private void startPreview() {
        SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
        // The camera fills buffers at the chosen size and the TextureView scales them to the view,
        // so a close aspect match limits stretching.
        surfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        Surface previewSurface = new Surface(surfaceTexture);

        try {
            mCaptureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mCaptureRequestBuilder.addTarget(previewSurface);
            // The session has only the preview surface, and its callbacks run on the camera
            // thread.
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The request is built only after the session is configured; the repeating
                        // request keeps frames flowing until the session closes.
                        mCaptureRequest = mCaptureRequestBuilder.build();
                        mCameraCaptureSession = session;
                        mCameraCaptureSession.setRepeatingRequest(mCaptureRequest, null, mCameraHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopCameraThread() {
        if (mCameraThread != null) {
            // quit stops the looper, and removeCallbacksAndMessages drops anything still queued;
            // the fields keep their old objects until startCameraThread replaces them.
            mCameraThread.quit();
        }

        if (mCameraHandler != null) {
            mCameraHandler.removeCallbacksAndMessages(null);
        }
    }
}
