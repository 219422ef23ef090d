/*
 * Callback that receives the URL of a tapped entry; CloseLastDialogue calls it when a logo is
 * tapped.
 */
package museum.recoveryphotos.moreapps;

public interface SCItemClickListener {
    public void onSCItemClick(String url);
}
