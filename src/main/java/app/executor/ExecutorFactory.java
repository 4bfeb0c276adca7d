/*
 * Wraps one of four qualified executors from a component container in an ExecutorImpl. Each shared
 * instance fixes a kind from 0 to 3, and create maps that kind to a qualifier (blocking,
 * lightweight, background or UI). It then looks up the Executor registered under that qualifier in
 * the container and returns a new ExecutorImpl around it. Callers pick a factory by its static
 * field, so each qualifier has one shared factory.
 */
package app.executor;

import components.ComponentFactory;
import components.QualifiedType;

import containers.ComponentContainer;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import java.util.concurrent.Executor;

import checks.Intrinsics;

import dispatchers.ExecutorImpl;

public final class ExecutorFactory implements ComponentFactory {
  /**
   * Shared factories built once in the static block, with kinds 0 to 3 in declaration order.
   */
  public static final ExecutorFactory blockingExecutor;
  public static final ExecutorFactory lightweightExecutor;
  public static final ExecutorFactory backgroundExecutor;
  public static final ExecutorFactory uiExecutor;

  /**
   * Selects the qualifier in create: 0 blocking, 1 lightweight, 2 background, any other value the
   * UI qualifier.
   */
  public final int kind;

  static {
    blockingExecutor = new ExecutorFactory(0);
    lightweightExecutor = new ExecutorFactory(1);
    backgroundExecutor = new ExecutorFactory(2);
    uiExecutor = new ExecutorFactory(3);
  }

  public ExecutorFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(ComponentContainer c) {
    // A new ExecutorImpl is built on every call. For example, backgroundExecutor (kind 2) resolves
    // the Executor qualified by BackgroundQualifier; a kind of 7 would fall to the default and get
    // the UI executor.
    switch (this.kind) {
      case 0:
        Object service = c.get(new QualifiedType(BlockingQualifier.class, Executor.class));
        Intrinsics.d(service, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        Executor it = (Executor) service;

        return new ExecutorImpl(it);
      case 1:
        Object service0 =
            c.get(new QualifiedType(LightweightQualifier.class, Executor.class));
        Intrinsics.d(service0, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        Executor it0 = (Executor) service0;

        return new ExecutorImpl(it0);
      case 2:
        Object service1 =
            c.get(new QualifiedType(BackgroundQualifier.class, Executor.class));
        Intrinsics.d(service1, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        Executor it1 = (Executor) service1;

        return new ExecutorImpl(it1);
      default:
        Object service2 = c.get(new QualifiedType(UiQualifier.class, Executor.class));
        Intrinsics.d(service2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        Executor it2 = (Executor) service2;

        return new ExecutorImpl(it2);
    }
  }
}
