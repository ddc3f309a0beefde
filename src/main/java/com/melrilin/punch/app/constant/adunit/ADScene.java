/*
 * Names the two places an ad can be shown; AwardCoinDarkDialog2 hands its scene to AdSdk.show.
 */
package com.melrilin.punch.app.constant.adunit;

/**
 * Where an ad is shown.
 */
public enum ADScene {
    PUNCH, FLOAT_COIN
}
