package com.velralio.bustickets.network.proto;

public final class BusListRequest extends com.a.a.a.e {

  public BusListRequest readFields(com.a.a.a.a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!a(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          DeviceInfo value = new DeviceInfo();
          input.a(value);
          setDevice(value);
          break;
        }
        case 18: {
          QueryParams value = new QueryParams();
          input.a(value);
          setParams(value);
          break;
        }
      }
    }
  }

  @Override public com.a.a.a.e b(com.a.a.a.a input) {
    return readFields(input);
  }

  @Override public void a(com.a.a.a.b output)
      throws java.io.IOException {
    if (hasDevice()) {
      output.a(1, getDevice());
    }
    if (hasParams()) {
      output.a(2, getParams());
    }
  }

  private boolean hasDevice;
  private DeviceInfo device = null;
  public boolean hasDevice() { return hasDevice; }
  public DeviceInfo getDevice() { return device; }
  public BusListRequest setDevice(DeviceInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    hasDevice = true;
    device = value;
    return this;
  }

  private boolean hasParams;
  private QueryParams params = null;
  public boolean hasParams() { return hasParams; }
  public QueryParams getParams() { return params; }
  public BusListRequest setParams(QueryParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    hasParams = true;
    params = value;
    return this;
  }

  private int cachedSize = -1;
  @Override public int i() {
    if (cachedSize < 0) {
      j();
    }
    return cachedSize;
  }

  @Override public int j() {
    int size = 0;
    if (hasDevice()) {
      size += com.a.a.a.b.b(1, getDevice());
    }
    if (hasParams()) {
      size += com.a.a.a.b.b(2, getParams());
    }
    cachedSize = size;
    return size;
  }
}
