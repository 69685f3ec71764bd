/*
 * Produces NotificationDetailViewModel objects for Dagger. get() fetches a
 * GetNotificationDetailByIdUseCase from the stored provider and forwards it to newInstance, which
 * calls the view model's constructor. The static create wraps a provider in a fresh factory.
 * newInstance builds a view model from a use case without going through any provider.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationDetailByIdUseCase;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  private final Provider<GetNotificationDetailByIdUseCase> getNotificationDetailByIdUseCaseProvider;

  public NotificationDetailViewModel_Factory(
      Provider<GetNotificationDetailByIdUseCase> getNotificationDetailByIdUseCaseProvider) {
    this.getNotificationDetailByIdUseCaseProvider = getNotificationDetailByIdUseCaseProvider;
  }

  @Override
  public NotificationDetailViewModel get() {
    // The provider is queried on each call, and each call yields a separate view model.
    return newInstance(getNotificationDetailByIdUseCaseProvider.get());
  }

  public static NotificationDetailViewModel_Factory create(
      Provider<GetNotificationDetailByIdUseCase> getNotificationDetailByIdUseCaseProvider) {
    return new NotificationDetailViewModel_Factory(getNotificationDetailByIdUseCaseProvider);
  }

  public static NotificationDetailViewModel newInstance(
      GetNotificationDetailByIdUseCase getNotificationDetailByIdUseCase) {
    return new NotificationDetailViewModel(getNotificationDetailByIdUseCase);
  }
}
