/*
 * Reuses the barcode scanner library's capture screen unchanged, under this app's own class name.
 */
package com.m23.qitakomgrosir.activity;

public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
