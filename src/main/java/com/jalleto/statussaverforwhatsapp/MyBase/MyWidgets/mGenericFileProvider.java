/*
 * Empty subclass of FileProvider; all of its behavior is inherited.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets;

import android.support.v4.content.FileProvider;

public class mGenericFileProvider extends FileProvider {
}
