package com.lorririx.guide.rooting.prank;

/**
 * The permission name is the package name plus ".permission.C2D_MESSAGE", so it must change if the
 * package is renamed.
 */
public final class Manifest
{
    public static final class permission
    {
        /**
         * <p>This symbol is the complete name, as created by the aapt tool, of
         * the permission associated with broadcasting and receiving
         * the application's GCM messages.  For example, if the apps
         * package name is "com.example.app", then the name this symbol
         * refers to is "com.example.app.permission.C2D_MESSAGE".
         *
         * <p>The purpose of this (and the associated SDK_PERMISSION
         * declaration) is to prevent third-party apps from sending phony
         * GCM messages.</p>
         *
         */
        public static final String C2D_MESSAGE = "com.lorririx.guide.rooting.prank.permission.C2D_MESSAGE";
    }
}
