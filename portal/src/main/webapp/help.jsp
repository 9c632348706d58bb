<p>Videos shows the profile and the favourite videos of a video service user, three to a page.
Enter the user ID in edit mode.</p>
