/*
 * Animates a view turning about the Y axis while its camera depth changes. For each frame
 * applyTransformation interpolates the angle, lets a Camera build the 3D matrix, and shifts that
 * matrix so the turn pivots on the stored centre. initialize must run before the first frame,
 * because it creates the Camera and replaces any centre given to the constructor with the middle
 * of the view.
 */
package com.jallatix.android.utility;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private float mCenterX;
    private float mCenterY;
    private Camera mCamera;
    private float mDepthZ;
    private boolean mReverse;

    /**
     * Without depth or reverse arguments, depth stays 0 and no z movement happens.
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees) {
    	
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        
    }

    /**
     * Rotates about the Y axis, moving away by depthZ as it turns when reverse is true and coming
     * back from depthZ when it is false. initialize resets the centre to the middle of the view
     * the animation runs on.
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this(fromDegrees, toDegrees);
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // Linear interpolation of the angle: from 0 to 90 at time 0.5 gives 45 degrees.
        final float degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime;
        final Matrix matrix = t.getMatrix();

            mCamera.save();
            // With depthZ 300 at time 0.25, reverse gives 75 and forward gives 225.
            mCamera.translate(0.0f, 0.0f, mReverse ? mDepthZ * interpolatedTime : mDepthZ * (1.0f - interpolatedTime));
            mCamera.rotateY(degrees);
            mCamera.getMatrix(matrix);
            // save and restore keep this frame's translate and rotate from piling onto the next
            // frame.
            mCamera.restore();

        // Moving the centre to the origin before the camera matrix and back after it makes the
        // rotation pivot on (mCenterX, mCenterY).
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }

    @Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
        // Integer division happens before the float store: a width of 101 gives 50.
        mCenterX = width/2;
        mCenterY = height/2;
        Log.e("MSG", "width=" + width);
        Log.e("MSG", "height=" + height);
        Log.e("MSG", "parentWidth=" + parentWidth);
        Log.e("MSG", "parentHeight=" + parentHeight);
        mCamera = new Camera();
	}
    
}
