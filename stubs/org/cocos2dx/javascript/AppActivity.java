/*
 * Stand-in for the game's activity, not the game: a plain Activity that shows nothing of its own.
 * The library matches it by name and the game makes RewardManager with it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}
