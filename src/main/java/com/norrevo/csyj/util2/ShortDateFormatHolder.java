package com.norrevo.csyj.util2;

import java.text.SimpleDateFormat;

/**
 * Each thread gets its own SimpleDateFormat because the formatter keeps mutable state while
 * formatting.
 */
final class ShortDateFormatHolder extends ThreadLocal
{
  protected SimpleDateFormat createFormat()
  {
    return new SimpleDateFormat("MM-dd");
  }

  @Override
  protected Object initialValue()
  {
    return createFormat();
  }
}
