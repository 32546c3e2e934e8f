// Stand-in for the AndroidViewAnimations library's techniques: the animations the app names, run as property animations.
package com.daimajia.androidanimations.library;

/**
 * The animations the app plays.
 */
public enum Techniques {
    /** Fades the view out. */
    FadeOut,
    /** Slides the view down out of sight and fades it. */
    SlideOutDown
}
