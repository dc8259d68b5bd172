/*
 * Cocos2d-x activity that, during onCreate, constructs CCDialog and AdunionIn so their static
 * instances refer to it, and supplies the GL surface view. The static block loads the native
 * library when the class is initialised, before any instance exists.
 */
package com.game.zombie.war.core.freegame;

import android.os.Bundle;

import com.AdunionIn;
import com.CCDialog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainGame extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CCDialog(this);
        new AdunionIn(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 with a 16-bit depth and 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    static {
        System.loadLibrary("cocos2dcpp");
    }
}
