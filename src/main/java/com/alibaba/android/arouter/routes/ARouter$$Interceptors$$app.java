/*
 * Registers three interceptor classes for the "app" module, keyed 1 to 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.quavalio.b.version.interceptor.IDCertificationInterceptor;
import com.quavalio.b.version.interceptor.LoginInterceptor;
import com.quavalio.b.version.interceptor.PublishInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The keys are the library's interceptor priorities. Distinct keys keep any entry from
    // overwriting another in the map.
    interceptors.put(1, LoginInterceptor.class);
    interceptors.put(2, PublishInterceptor.class);
    interceptors.put(3, IDCertificationInterceptor.class);
  }
}
