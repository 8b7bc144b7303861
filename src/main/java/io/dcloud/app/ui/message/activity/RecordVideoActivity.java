/*
 * Records a video clip from the device camera over a full-screen SurfaceView preview. The
 * SurfaceHolder callbacks and onResume open the camera and start a preview through initCamera, and
 * surfaceDestroyed releases it. When the RingView reports a record press, prepareRecord reopens
 * the camera through initRecord, unlocks it and hands it to a MediaRecorder that writes an MPEG-4
 * file. On release the recorder is stopped, and the file is either deleted or passed to the
 * playback page. The camera, recorder, holder and flagRecord fields are shared by all these
 * callbacks, and flagRecord decides whether a stop has anything to finish.
 */
package io.dcloud.app.ui.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.H5D1FB38E.utils.CameraUtil;
import io.dcloud.H5D1FB38E.utils.FileUtils2;
import io.dcloud.H5D1FB38E.view.RingView;
import io.dcloud.H5D1FB38E.ui.message.activity.VideoRecordPlayActivity;

import java.io.File;
import java.util.List;

/**
 * 自定义录像页面
 */
public class RecordVideoActivity extends BaseActivity implements SurfaceHolder.Callback{
    /**
     * Activity that shows a camera preview and records a clip. Once recording ends, it opens
     * VideoRecordPlayActivity and passes its RESULT_USE_VIDEO back to its own caller.
     */
    private SurfaceView cameraShowView;
    /**
     * Set from the SurfaceView in initData and replaced by the holder each surface callback passes
     * in; both the preview and the recorder draw to it.
     */
    private SurfaceHolder surfaceHolder;// 获取SurfaceHolder
    /**
     * Its RecordListener callbacks, wired in initClick, start and stop recording.
     */
    private RingView recordView;

    // 摄像头
    Camera camera;
    //流媒体
    private MediaRecorder mediaRecorder;
    // 录像文件
    private File videoFile;
    // 录制标志
    boolean flagRecord = false;
    //摄像头类型
    int cameraType = 0;//0 后置摄像头 1 前置摄像头
    //录像的角度
    int rotationRecord = 90;
    //前置旋转角度
    int frontOri,frontRotate;

    //分辨率参数
    public static final int VIDEO_WIDTH = 640;
    /**
     * The 640 by 480 pair is the encoder size, the back camera's recording preview size and, as a
     * 4:3 ratio, the factor doStartSize uses to widen the preview view.
     */
    public static final int VIDEO_HEIGHT = 480;
    //请求标识
    private static final int REQUEST_PRERECORD = 0x101;
    /**
     * Request code for the playback page; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_RECORD_VIDEO = 0x102;
    private static final int REQUEST_PREVIEW_PHOTO = 0x103;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    protected void initView() {
        cameraShowView = (SurfaceView) findViewById(R.id.camera_show_view);
        recordView = (RingView) findViewById(R.id.recordView);
        doStartSize();
        initClick();
        // Registers this activity as the surface callback, which is what starts the preview once
        // the surface exists.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //权限验证
        checkPerm();
        // checkPerm only starts an asynchronous request, so the camera is opened here whether or
        // not the permissions are held yet. releaseCamera leaves the field set, so after the first
        // open every later resume takes the else branch, releasing the old instance and opening a
        // fresh one for cameraType.
        if( camera == null ){
            // getCamera gives null when open fails; initCamera then throws on the null camera,
            // catches it and returns false.
            camera = getCamera(cameraType);
            initCamera();
        }else {
            releaseCamera();
            camera = Camera.open( cameraType );
            initCamera();
        }
    }

    private void initClick(){
        recordView.setOnRecordListener(new RingView.RecordListener() {
            @Override
            public void takePhoto() {
            }

            @Override
            public void startRecord() {
                // A second start while flagRecord is set is ignored.
                if (!flagRecord) {
                    Boolean ok = prepareRecord();
                    // 准备失败则结束录像
                    if (!ok) {
                        // endRecord acts only while flagRecord is true, and prepareRecord sets it
                        // only after start succeeds.
                        endRecord();
                    }
                }
            }

            @Override
            public void stopRecord() {
                endRecord();
            }
        });
    }

    /*初始化摄像头*/
    private Camera getCamera(int position) {
        // Any exception from Camera.open, for example when the camera is in use elsewhere, is
        // swallowed and null is returned.
        Camera cam = null;
        try {
            cam = Camera.open(position);
        } catch (Exception e) {

        }
        return cam;
    }

    /**
     * 录像结束
     */
    private void endRecord() {
        // flagRecord is cleared before stopping, so a repeated stop call does nothing.
        if (flagRecord) {
            flagRecord = false;
            // MediaRecorder.stop throws when no valid data was recorded. In that case the file is
            // deleted and the result page is not opened.
            if (!stopRecorder()) {
                FileUtils2.deleteFile(videoFile.getPath());
                return;
            }
            //跳转到录像结果界面
            Intent intent = new Intent( this,VideoRecordPlayActivity.class );
            // The playback page gets the file's absolute path under the "URL" extra and is started
            // for a result so its answer reaches onActivityResult.
            intent.putExtra("URL",videoFile.getAbsolutePath());
            startActivityForResult( intent,REQUEST_RECORD_VIDEO );
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private boolean stopRecorder() {
        // Returns true only when stop succeeded; a null recorder gives false. reset and release
        // run even when stop threw, and the field is nulled so prepareRecord builds a new recorder
        // next time.
        boolean stopped = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                stopped = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        return stopped;
    }

    /**
     * 录像准备
     */
    private boolean prepareRecord() {
        boolean flag = true;
        // initRecord must succeed first: it reopens and unlocks the camera that setCamera below
        // hands to the recorder.
        if (!initRecord()) {
            flag = false;
            return flag;
        }
        if( mediaRecorder == null )
            mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: camera and sources, then output format, then
            // encoders, size and frame rate, then output file, prepare and start. Calls out of
            // order throw and land in the catch below.
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置帧频率
            mediaRecorder.setVideoFrameRate(15);
            //设置分辨率
            mediaRecorder.setVideoSize(VIDEO_WIDTH,VIDEO_HEIGHT);
            // 设置编码器
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 设置比特率
            mediaRecorder.setVideoEncodingBitRate(1536000);
            // rotationRecord is never reassigned in this class, so the nested choice yields
            // frontOri. The next line keeps that only for the front camera (cameraType 1) and uses
            // rotationRecord for the back. Example: a front sensor orientation of 270 gives a hint
            // of 270, while the back camera always gets 90.
            int rotation = rotationRecord != 180 ? rotationRecord == 0 ? 270 -frontOri : frontOri:180;
            rotation = cameraType!=1?rotationRecord:rotation;
            // The hint only marks the file's playback rotation; the recorder does not rotate the
            // frames.
            mediaRecorder.setOrientationHint(rotation);
            mediaRecorder.setPreviewDisplay(
                    surfaceHolder.getSurface());
            // 设置视频文件输出的路径
            videoFile = CameraUtil.createVideoFile();
            // When createVideoFile returns null, nothing is started and the method still returns
            // true with flagRecord left false.
            if(videoFile!=null){
                mediaRecorder.setOutputFile(videoFile.getPath());
                // 准备、开始
                mediaRecorder.prepare();
                mediaRecorder.start();
                // 正在录像
                flagRecord = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
            // On any failure the recorder is released and the partly written file removed, leaving
            // flagRecord false.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (videoFile != null) {
                FileUtils2.deleteFile(videoFile.getPath());
            }
            return flag;
        }
        return flag;
    }
    /**
     * 初始化录像
     */
    private boolean initRecord() {
        boolean flag = true;
        // The preview camera from initCamera is released first and reopened below so it can be set
        // up for recording.
        if (camera != null)
            releaseCamera();
        // 初始化camera
        try {
            camera = Camera.open(cameraType);
            if (camera != null) {
                // lock takes the camera for this process while parameters and preview are set;
                // unlock at the end hands it to the recorder.
                camera.lock();
                // 参数
                Camera.Parameters params = camera.getParameters();
                // Only the back camera gets the fixed 640x480 preview and continuous-picture
                // focus; the front camera keeps its current parameters.
                if (cameraType == 0) {
                    // 设置预览尺寸
                    params.setPreviewSize(VIDEO_WIDTH,VIDEO_HEIGHT);
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.cancelAutoFocus();
                }
                camera.setParameters(params);
                // For the front camera, frontCameraRotate gives the preview rotation and also
                // stores frontOri for prepareRecord's orientation hint; the back camera uses a
                // fixed 90 degrees.
                if (cameraType == 1) {
                    frontCameraRotate();
                    camera.setDisplayOrientation(frontRotate);
                } else {
                    camera.setDisplayOrientation(90);
                }
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // 解锁之后MediaRecorder才能使用摄像头
                camera.unlock();
            } else {
                flag = false;
                return flag;
            }
        } catch (Exception e) {
            // Any failure releases the camera and reports false, so prepareRecord never builds a
            // recorder.
            flag = false;
            e.printStackTrace();
            releaseCamera();
            return flag;
        }
        return flag;
    }
    /**
     * 初始化摄像头
     */
    private boolean initCamera() {
        boolean flag = true;
        try {
            // Works on the camera field as it stands; a null camera makes these calls throw, which
            // is caught and reported as false.
            setupCamera(camera);
            camera.setPreviewDisplay(surfaceHolder);
            CameraUtil.setCameraDisplayOrientation(this,cameraType,camera);
            camera.startPreview();
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
            return flag;
        }
        return flag;
    }

    /**
     * 设置摄像头对焦模式、预览和拍照尺寸
     */
    private void setupCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only when the camera lists it as supported.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Preview and picture sizes are each picked by CameraUtil.getBestPreviewSize from the
        // camera's own supported lists, with the same argument 800.
        Camera.Size previewSize = CameraUtil.getBestPreviewSize(parameters.getSupportedPreviewSizes(), 800);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        Camera.Size pictureSize = CameraUtil.getBestPreviewSize(parameters.getSupportedPictureSizes(), 800);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        camera.setParameters(parameters);
    }

    /**
     * 前置摄像头旋转
     */
    private void frontCameraRotate(){
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT,info);
        int degrees = getDisplayRotation(this);

        int result;
        // For a front camera the sum is negated to undo the preview mirroring: sensor 270 with
        // display rotation 0 gives (270+0)%360 = 270, then (360-270)%360 = 90. The back-facing
        // branch gives (orientation - degrees + 360) % 360, so 90 with 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else
        { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        // frontOri keeps the raw sensor orientation for the recording hint; frontRotate is the
        // preview rotation passed to setDisplayOrientation.
        frontOri = info.orientation;
        frontRotate = result;
    }

    /**
     * 释放摄像头资源
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                // lock is taken back before release because initRecord leaves the camera unlocked
                // for the recorder. Errors are only logged, and the camera field is not cleared.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {
        surfaceHolder = cameraShowView.getHolder();
        // Registering this activity as the callback ties preview start and camera release to the
        // surface's life.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    /**
     * 设置布局大小
     */
    private void doStartSize() {
        int width = CameraUtil.getScreenWidth(this);
        int height = CameraUtil.getScreenHeight(this);
        // The preview is widened to the 4:3 recording ratio while keeping the screen height. A
        // 1080-pixel-wide screen gives 1080*640/480 = 1440; the multiply runs before the integer
        // divide, so nothing is truncated early.
        CameraUtil.setViewSize(cameraShowView, width*VIDEO_WIDTH/VIDEO_HEIGHT,height);
    }

    /**
     * 权限验证
     */
    private void checkPerm() {
        // All three permissions must be held; if any is missing, all three are requested together
        // and the reply arrives in onRequestPermissionsResult under REQUEST_PRERECORD.
        boolean granted = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            }, REQUEST_PRERECORD);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The page closes unless exactly three results came back and all are granted; an empty
        // array from a cancelled dialog also closes it.
        if (requestCode == REQUEST_PRERECORD && (grantResults.length != 3 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED|| grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "权限拒绝", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 获取屏幕实际的旋转角度
     */
    private int getDisplayRotation(Activity activity)
    {
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // Maps the display's rotation constant to degrees; any other value falls back to 0.
        switch (rotation)
        {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 录像结果页确认使用视频时返回的结果码
        if( requestCode == REQUEST_RECORD_VIDEO && resultCode == VideoRecordPlayActivity.RESULT_USE_VIDEO ){
            // Any other result leaves this page open, and onResume reopens the camera for another
            // recording.
            setResult( VideoRecordPlayActivity.RESULT_USE_VIDEO,data );
            finish();
        }
    }


    //SurfaceView回调接口=================================================
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // Both creation and change store the new holder and restart the preview on the current
        // camera.
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        this.surfaceHolder = surfaceHolder;
        // surfaceChanged follows surfaceCreated, so initCamera can run twice in a row as the
        // surface comes up.
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releases the camera once its surface is gone; onResume opens it again.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen goes is stopped and its recorder released.
        if (flagRecord) {
            flagRecord = false;
            stopRecorder();
        }
        super.onDestroy();
    }
}
