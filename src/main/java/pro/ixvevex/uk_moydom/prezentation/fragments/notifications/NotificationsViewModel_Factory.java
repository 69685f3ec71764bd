/*
 * Builds NotificationsViewModel objects from two dependencies, a GetNotificationsUseCase and a
 * ReadAllNotificationsUseCase, each taken from its own provider. get() asks both providers and
 * forwards the results to newInstance, which passes them to the constructor in the same order. The
 * static create builds a factory from the two providers. newInstance builds the view model
 * directly from two use cases.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationsUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.notifications.ReadAllNotificationsUseCase;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Supplies the use case that the view model receives first.
   */
  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  /**
   * Supplies the use case that the view model receives second.
   */
  private final Provider<ReadAllNotificationsUseCase> readAllNotificationsUseCaseProvider;

  public NotificationsViewModel_Factory(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ReadAllNotificationsUseCase> readAllNotificationsUseCaseProvider) {
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.readAllNotificationsUseCaseProvider = readAllNotificationsUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Both providers are asked on every call, the get-notifications one first, and a new view
    // model is built each time.
    return newInstance(getNotificationsUseCaseProvider.get(), readAllNotificationsUseCaseProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ReadAllNotificationsUseCase> readAllNotificationsUseCaseProvider) {
    return new NotificationsViewModel_Factory(getNotificationsUseCaseProvider, readAllNotificationsUseCaseProvider);
  }

  public static NotificationsViewModel newInstance(
      GetNotificationsUseCase getNotificationsUseCase,
      ReadAllNotificationsUseCase readAllNotificationsUseCase) {
    return new NotificationsViewModel(getNotificationsUseCase, readAllNotificationsUseCase);
  }
}
