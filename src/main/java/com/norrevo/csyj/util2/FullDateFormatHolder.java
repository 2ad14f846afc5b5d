package com.norrevo.csyj.util2;

import java.text.SimpleDateFormat;

/**
 * Each thread gets its own SimpleDateFormat because the formatter keeps mutable state while
 * formatting.
 */
final class FullDateFormatHolder extends ThreadLocal
{
  protected SimpleDateFormat createFormat()
  {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  }

  @Override
  protected Object initialValue()
  {
    return createFormat();
  }
}
