// Stand-in for the outside billing service's callback type.
package stark.common.basic.event.usersys;

public interface IUserSysEvent {

    interface IPayEventCallback {
        void onPayOk(boolean paid);
    }
}
