package com.norrevo.csyj.view.activity;

/**
 * Empty package-private class that declares no fields or methods.
 */
class UnusedHolder {
}
