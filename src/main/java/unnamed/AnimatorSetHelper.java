/*
 * Singleton that forwards reverse and seek-to-time requests to an AnimatorSet, passing
 * milliseconds straight to setCurrentPlayTime.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
   public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

   public final void reverse(AnimatorSet anim) {
      anim.reverse();
   }

   public final void setPlayTime(AnimatorSet anim, long timeMillis) {
      anim.setCurrentPlayTime(timeMillis);
   }
}
