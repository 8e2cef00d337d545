/*
 * Stand-in for the ad SDK's SecureBaseActivity (com.fenrizo.ads, not rebuilt here): a plain
 * AppCompatActivity base.
 */
package com.fenrizo.ads.security

import androidx.appcompat.app.AppCompatActivity

abstract class SecureBaseActivity : AppCompatActivity()
